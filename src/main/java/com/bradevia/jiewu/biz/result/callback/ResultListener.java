/*
 * Single-method callback that receives each ApiResult, whether it succeeded or not.
 */
package com.bradevia.jiewu.biz.result.callback;

import com.bradevia.jiewu.biz.result.ApiResult;

public interface ResultListener {
    void onResult(ApiResult result);
}
