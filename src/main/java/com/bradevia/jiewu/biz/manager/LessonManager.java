/*
 * Loads lesson details and share info, and shares a lesson as text. The detail URL switches to its
 * token variant whenever a token is stored. share passes ShareManager the title, plus the content
 * and URL joined by a newline.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.LessonShareModel;
import com.bradevia.jiewu.model.response.unmix.LessonModel;

import framework.core.MaxManager;

public class LessonManager extends BaseManager {
    LessonManager(MaxManager max) {
        super(max);
    }

    public static LessonManager instance(MaxManager max) {
        return new LessonManager(max);
    }

    public void loadLesson(int id, ResultListener l) {
        String u = token().isEmpty() ? UrlConfig.lessonDetailUrl : UrlConfig.lessonDetailTokenUrl;
        call(url(u, id, max.appVersion(), CHANNEL), null, LessonModel.class, l);
    }

    public void loadShareInfo(int postId, ResultListener l) {
        call(url(UrlConfig.lessonShareInfoUrl, postId), null, LessonShareModel.class, l);
    }

    public void share(LessonShareModel info, ResultListener l) {
        ShareManager.instance(max).shareText(info.getTitle(), info.getContent() + "\n" + info.getUrl(), l);
    }
}
