/*
 * Read-only app configuration: qq and email contacts, the agreement and privacy texts, and whether
 * privacy consent is required.
 */
package com.bradevia.jiewu.data.model;

public class ConfigData {
    String qq, email, userAgreement, privacyPolicy;
    boolean needPrivacyAgree;

    public String getQq() { return qq; }
    public String getEmail() { return email; }
    public boolean needPrivacyAgree() { return needPrivacyAgree; }
    public String getUserAgreement() { return userAgreement; }
    public String getPrivacyPolicy() { return privacyPolicy; }
}
