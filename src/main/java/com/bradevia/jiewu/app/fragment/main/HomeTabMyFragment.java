package com.bradevia.jiewu.app.fragment.main;

public class HomeTabMyFragment extends MyFragment {

    // Back from login, settings or account deletion the header shows the current user again.
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        updateUserInfo();
    }
}
