/*
 * Carries a single public String array named passed, null until assigned.
 */
package com.gartavo.qiudai.main.activity.authentication.model;

public class AuthenticationResult {
  public String[] passed;
}
