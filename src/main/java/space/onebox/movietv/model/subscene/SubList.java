package space.onebox.movietv.model.subscene;

import android.support.v4.g.a;

import java.util.ArrayList;

public class SubList {

    public ArrayList<String> listCountry = new ArrayList<>();
    public a<String, ArrayList<Subscene>> mapSubscene = new a<>();

}
