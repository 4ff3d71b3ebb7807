/*
 * Prepares the application process and hands out one lazily built AppComponent per application.
 * onCreate registers Element with the inherited binder, turns off framework logging, runs Setup
 * and Startup, then initializes Realm with a default configuration and sets the stats service's
 * authorized state to false.
 */
package com.bradevia.jiewu.app;

import android.content.Context;

import com.baidu.mobstat.StatService;

import framework.core.app.BaseApplication;
import support.component.base.AppComponent;
import support.setup.base.Setup;
import support.startup.base.Startup;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class App extends BaseApplication {

    private AppComponent component;

    /**
     * Any Context resolves to the App through its application context, so the component is built
     * on the first request and reused by every later caller.
     */
    public static AppComponent getComponent(Context ctx) {
        App app = (App) ctx.getApplicationContext();
        if (app.component == null) {
            app.component = app.createComponent();
        }
        return app.component;
    }

    private AppComponent createComponent() {
        return new AppComponent(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder.binderElementClass(Element.class);
        UrlConfig.disableLogging();
        Setup.init(this);
        Startup.init(this);
        Realm.init(this);
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .b()
                .build();
        Realm.setDefaultConfiguration(realmConfig);
        StatService.setAuthorizedState(this, false);
    }
}
