/*
 * Starts a third-party sign-in of the given type and forwards the outcome to a ThirdAuthListener
 * as a status code plus profile fields.
 */
package com.bradevia.jiewu.biz.manager.auth;

import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.manager.listener.ThirdAuthListener;
import com.bradevia.jiewu.model.prop.ThirdAuthResultModel;
import com.bradevia.signin.SignInClient;

import framework.core.MaxManager;

public class ThirdAuthManager extends BaseManager {
    ThirdAuthManager(MaxManager max) {
        super(max);
    }

    public static ThirdAuthManager instance(MaxManager max) {
        return new ThirdAuthManager(max);
    }

    public void authorize(String type, ThirdAuthListener l) {
        // The profile model is built only when code equals SignInClient.OK; any other code reaches
        // the listener with a null model.
        SignInClient.authorize(type, (code, unionid, name, icon) ->
                l.onAuthResult(code, code == SignInClient.OK ? new ThirdAuthResultModel(unionid, name, icon) : null));
    }
}
