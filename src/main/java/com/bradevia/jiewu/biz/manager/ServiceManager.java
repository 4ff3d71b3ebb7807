/*
 * Opens the customer service chat in an outside app, through a deep link that carries the contact
 * number from the cached config. With no config the number is empty; with no app to handle the
 * link, startView shows a toast.
 */
package com.bradevia.jiewu.biz.manager;

import android.content.Intent;
import android.net.Uri;

import com.bradevia.jiewu.biz.common.AppManager;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.data.model.ConfigData;

import framework.core.MaxManager;

public class ServiceManager extends BaseManager {
    ServiceManager(MaxManager max) {
        super(max);
    }

    public static ServiceManager instance(MaxManager max) {
        return new ServiceManager(max);
    }

    public void openService() {
        ConfigData c = AppManager.instance(max).getConfig();
        String qq = c == null || c.getQq() == null ? "" : c.getQq();
        startView(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
    }
}
