/*
 * Callback that receives a third-party sign-in status code and, when it succeeded, the profile
 * model.
 */
package com.bradevia.jiewu.biz.manager.listener;

import com.bradevia.jiewu.model.prop.ThirdAuthResultModel;

public interface ThirdAuthListener {
    void onAuthResult(int code, ThirdAuthResultModel model);
}
