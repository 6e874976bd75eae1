// Stand-in for AndroidX's Fragment on the framework Fragment. The framework callbacks call the
// shrunk ones: E create, H create view, T start, W stop, I destroy view; T (the field) records
// that a callback ran. f/h/d0 give the activity, s the resources, t a string, l0 starts an
// activity.
package d.m.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    public boolean T;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return H(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        T();
    }

    @Override
    public void onStop() {
        super.onStop();
        W();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        I();
    }

    public void E(Bundle savedInstanceState) {
        T = true;
    }

    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void T() {
        T = true;
    }

    public void W() {
        T = true;
    }

    public void I() {
        T = true;
    }

    public Activity f() {
        return getActivity();
    }

    public Context h() {
        return getActivity();
    }

    public Context d0() {
        return getContext();
    }

    public Resources s() {
        return getResources();
    }

    public String t(int resId) {
        return getString(resId);
    }

    public void l0(Intent intent) {
        startActivity(intent);
    }
}
