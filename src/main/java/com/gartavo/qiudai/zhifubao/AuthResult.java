/*
 * Parses the raw map once, in the constructor; a null map or a missing result entry leaves every
 * field it did not reach null.
 */
package com.gartavo.qiudai.zhifubao;

import java.util.Map;

/**
 * What Alipay's AuthTask answered: its resultStatus, and the result_code and auth_code of its result
 * ("key=value&..." pairs, with values in quotes when removeBrackets is set).
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each value is everything after the first '=', so auth_code="a=b" keeps a=b once the
        // quotes go; pieces with no '=' are skipped.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // With removeBrackets set, result_code="200" gives 200; a lone quote character is kept
            // as it is.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
