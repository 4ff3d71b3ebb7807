/*
 * Hosts a CategoryListFragment for one article type, with an optional category and nav title. The
 * open methods pass all three as intent extras, and the getters read them back.
 */
package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.app.fragment.main.CategoryListFragment;

public class ArticleListActivity extends BaseActivity {
  /**
   * Sets only the type, so the screen starts with a null nav title and category 0.
   */
  public static void open(int type) {
    Intent intent = new Intent(BaseActivity.curr_max.getContext(), ArticleListActivity.class);
    intent.putExtra("type", type);
    BaseActivity.curr_max.getActivity(BaseActivity.class)
      .startActivityAnimate(intent);
  }

  public static void open(String title, int type, String cate) {
    Intent intent = new Intent(BaseActivity.curr_max.getContext(), ArticleListActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("cate", cate);
    intent.putExtra("title", title);
    BaseActivity.curr_max.getActivity(BaseActivity.class)
      .startActivityAnimate(intent);
  }

  public String getCate(){
    return getIntent().getStringExtra("cate");
  }

  public String getNavTitle(){
    return getIntent().getStringExtra("title");
  }

  public int getType() {
    // A missing type extra yields -1.
    return getIntent().getIntExtra("type", -1);
  }

  @Override
  protected int onLayout() {
    return R.layout.activity_article_list;
  }

  @Override
  protected void onInit() {
    showNavBar(getNavTitle(), true);

    // cate is stored as a string and parsed here. If it is absent the category is 0, and a
    // non-numeric value throws NumberFormatException; for example, "12" becomes category 12.
    max.replaceFragment(R.id.fl_main, CategoryListFragment.instance(getCate() == null ? 0 : Integer.parseInt(getCate()), getType()));
  }
}
