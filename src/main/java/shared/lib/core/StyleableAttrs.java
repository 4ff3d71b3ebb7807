/*
 * Exposes the generated attribute array of the HomeRecommendView styleable.
 */
package shared.lib.core;

import com.bradevia.jiewu.R;

public class StyleableAttrs {
    public static final int[] HOME_RECOMMEND_VIEW = R.styleable.HomeRecommendView;
}
