/*
 * Posts user feedback with the app id in the URL and the stored token in the body. Null content is
 * sent as an empty string rather than being left out.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.callback.ResultListener;

import framework.core.MaxManager;

public class FeedbackManager extends BaseManager {
    FeedbackManager(MaxManager max) {
        super(max);
    }

    public static FeedbackManager instance(MaxManager max) {
        return new FeedbackManager(max);
    }

    public void submit(String content, ResultListener l) {
        call(url(UrlConfig.feedbackUrl, APP), form("content", content == null ? "" : content, "token", token()), null, l);
    }
}
