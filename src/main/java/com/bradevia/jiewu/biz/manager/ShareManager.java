/*
 * Builds share text for an article or for the app, asks the server for share info for the current
 * user, and hands the joined text to the system share chooser. Both public entry points go through
 * share(type, text, l). It fetches a ShareInfoModel and, on success, calls shareText. On failure
 * the listener gets the server result and no chooser opens.
 */
package com.bradevia.jiewu.biz.manager;

import android.content.Intent;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.ShareInfoModel;
import com.bradevia.jiewu.model.prop.UserModel;
import com.bradevia.jiewu.model.response.unmix.ArticleModel;

import framework.core.MaxManager;

public class ShareManager extends BaseManager {
    ShareManager(MaxManager max) {
        super(max);
    }

    public static ShareManager instance(MaxManager max) {
        return new ShareManager(max);
    }

    public void share(ArticleModel article, ResultListener l) {
        // The article text is its title, a line break, then the detail page link built from its
        // id.
        share("article", article.getTitle() + "\n" + url(UrlConfig.artDetailPageUrl, article.getId()), l);
    }

    public void shareApp(ResultListener l) {
        share("app", null, l);
    }

    void share(String type, String text, ResultListener l) {
        UserModel u = UserAuthManager.instance(max).getUser();
        // A signed-out user is sent as an empty id, and the request is still made.
        call(url(UrlConfig.shareInfoUrl, u == null ? "" : u.getId(), type), null, ShareInfoModel.class, r -> {
            if (!r.isSuccess()) {
                if (l != null) l.onResult(r);
                return;
            }
            ShareInfoModel s = r.getData(ShareInfoModel.class);
            // The message is the server content, a line break, then the caller's text; for the
            // app, text is null and the server url is used instead, e.g. content C and url U give
            // C, a line break, U.
            shareText(s.getTitle(), s.getContent() + "\n" + (text == null ? s.getUrl() : text), l);
        });
    }

    public void shareText(String title, String text, ResultListener l) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        startView(Intent.createChooser(send, title));
        // Success is reported right after the chooser is launched, before the user picks a target.
        deliver(l, ApiResult.ok("请选择分享方式", null));
    }
}
