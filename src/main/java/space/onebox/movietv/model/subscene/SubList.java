/*
 * Two containers, both starting empty: a list of country strings and a map from a string key to
 * lists of Subscene entries.
 */
package space.onebox.movietv.model.subscene;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;

public class SubList {

    public ArrayList<String> listCountry = new ArrayList<>();
    public ArrayMap<String, ArrayList<Subscene>> mapSubscene = new ArrayMap<>();

}
