/*
 * Fills a MyOrderAdapter.MyOrderViewHolder with its nine row views, looking each one up through
 * the finder by resource id and casting it to Element; unBind sets the same nine fields back to
 * null. MyOrderAdapter.onBind dereferences every one of these fields without a null check, so bind
 * must have run on a holder before it shows an order, and a holder cleared by unBind has to be
 * bound again before it is reused.
 */
package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class MyOrderAdapter$MyOrderViewHolder$MBinder<T extends MyOrderAdapter.MyOrderViewHolder>
  implements ViewBinder.Binder<T> {

  @Override
  public void bind(final MaxManager page, ViewBinder.Finder finder, Object object, T obj) {
    obj.ll_box = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.ll_box);
    obj.tv_orderid = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_orderid);
    obj.tv_status = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_status);
    obj.tv_title = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_title);
    obj.tv_pay_price = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_pay_price);
    obj.tv_ordertime = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_ordertime);
    obj.rl_action_box = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.rl_action_box);
    obj.tv_order_cancel = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_order_cancel);
    obj.tv_order_pay = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_order_pay);
  }

    public void unBind(T object) {
        object.ll_box = null;
        object.tv_orderid = null;
        object.tv_status = null;
        object.tv_title = null;
        object.tv_pay_price = null;
        object.tv_ordertime = null;
        object.rl_action_box = null;
        object.tv_order_cancel = null;
        object.tv_order_pay = null;
    }

}
