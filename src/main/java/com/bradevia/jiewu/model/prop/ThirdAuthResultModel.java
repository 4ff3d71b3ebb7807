/*
 * Profile fields from a third-party sign-in: unionid, name and icon. The constructor takes them in
 * that order, not in field order, and only icon can be replaced later.
 */
package com.bradevia.jiewu.model.prop;

public class ThirdAuthResultModel {
    String icon, unionid, name;

    public ThirdAuthResultModel(String unionid, String name, String icon) {
        this.unionid = unionid;
        this.name = name;
        this.icon = icon;
    }

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getUnionid() { return unionid; }
    public String getName() { return name; }
}
