/*
 * Parses and rewrites URL query strings. getUrlPara and getUrlParams split the query on '&' and
 * keep each pair whose '=' is neither the first nor the last character: the first reads the raw
 * text after the first '?', and the second goes through stringToURL, which swaps the scheme for
 * http so that java.net.URL accepts custom schemes. The Uri helpers wrap getQueryParameter with ""
 * or 0 fallbacks, and isEncodeParams rebuilds a URL with encoded values. Every method is static
 * and no state is shared.
 */
package com.zalvavo.module_comm.utils;

import android.net.Uri;

import com.zalvavo.module_lib.utils.LogUtil;

import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlUtils {
    /**
     * 获取url 参数
     */
    public static Map<String, String> getUrlPara(String url) {
        int equalsPos = 0;
        int valuePos = 0;
        Map<String, String> map = new LinkedHashMap<>();
        // When the input has no '?', the whole string is parsed as the query, so a bare "a=1&b=2"
        // still yields two entries.
        String query = getUrlQuery(url);
        if (query.length() > 0) {
            String[] paramsArray = query.split("&");
            for (String s : paramsArray) {
                // For "a=1&b=&=c&d" only a→1 is kept. The split is at the first '=', so "k=a=b"
                // gives k→"a=b", values are not decoded, and a repeated key keeps its first
                // position but takes the last value.
                if ((equalsPos = s.indexOf("=")) > 0 && equalsPos < s.length() - 1) {
                    valuePos = equalsPos + 1;
                    map.put(s.substring(0, equalsPos), s.substring(valuePos));
                }
            }
        }
        return map;
    }

    /**
     * 将字符串转换为URL后获取其中的参数
     * params：url 原地址
     * return:参数键值对，无法转换为URL时返回空集合
     */
    public static Map<String, String> getUrlParams(String url) {
        int equalsPos = 0;
        int valuePos = 0;
        String params;
        Map<String, String> map = new LinkedHashMap<>();
        URL cUrl = stringToURL(url);
        if (cUrl == null) {
            return map;
        }
        try {
            params = cUrl.getQuery();
            // URL.getQuery returns null when there is no query part.
            if (params == null) {
                return map;
            }
            if (params.length() > 0) {
                String[] paramsArray = params.split("&");
                for (String s : paramsArray) {
                    if ((equalsPos = s.indexOf("=")) > 0 && equalsPos < s.length() - 1) {
                        valuePos = equalsPos + 1;
                        map.put(s.substring(0, equalsPos), s.substring(valuePos));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 获取URL参数
     * params：url 需要获取URL参数的URL地址
     * return:URL参数
     */
    public static String getUrlParamStr(String url) {
        URL cUrl = stringToURL(url);
        if (cUrl == null) {
            return "";
        }
        try {
            // This can return null for a URL without a query; "" is returned only when the
            // conversion fails.
            return cUrl.getQuery();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取域名和路径
     * params：url 原地址
     * return:域名和路径
     */
    public static String getUrlHostAndPath(String url) {
        // Everything before the first '?' is returned, and the input comes back unchanged when
        // there is none.
        if (url.contains("?")) {
            return url.substring(0, url.indexOf("?"));
        }
        return url;
    }

    /**
     * 获取URL参数
     * params：url 原地址
     * return:url中包含的url参数
     */
    public static String getUrlQuery(String url) {
        // Without a '?' the input comes back unchanged rather than empty, which is what lets
        // getUrlPara accept a bare query string.
        if (url.contains("?")) {
            return url.substring(url.indexOf("?") + 1);
        }
        return url;
    }

    /**
     * 从Uri中获取参数并转换为字符串
     * param：cUri 需要从其中获取参数的Uri
     * param：strKeyName 参数名
     * return:String获取的参数，如果为空则返回“”
     */
    public static String getUriParam(Uri cUri, String strKeyName) {
        if (cUri == null) {
            return "";
        }
        if (strKeyName == null) {
            return "";
        }
        if (strKeyName.length() == 0) {
            return "";
        }
        // The key must be non-empty; a missing key gives null and maps to "", and the returned
        // value is already decoded by Uri.
        String value = cUri.getQueryParameter(strKeyName);
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * 从Uri中获取参数并转换为整数
     * param：cUri 需要从其中获取参数的Uri
     * param：strKeyName 参数名
     * return:int值，参数不存在或者无法转换为整数则返回0
     */
    public static int getIntUriParam(Uri cUri, String strKeyName) {
        if (cUri == null) {
            return 0;
        }
        if (strKeyName == null) {
            return 0;
        }
        if (strKeyName.length() == 0) {
            return 0;
        }
        try {
            String value = cUri.getQueryParameter(strKeyName);
            if (value == null) {
                return 0;
            }
            // An empty value gives 0, and a non-numeric or out-of-int-range value throws
            // NumberFormatException, which is caught below and also gives 0.
            if (value.length() != 0) {
                return Integer.parseInt(value);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将字符串转换为URL
     * param：strURL 需要转换为URL的字符串
     * return:将"://"之前的协议替换为http后转换的URL，不包含"://"或不是正确的URL形式则返回null
     */
    private static URL stringToURL(String strURL) {
        String strTempURL;
        if (strURL == null) {
            return null;
        }
        if (strURL.length() == 0) {
            return null;
        }
        if (!strURL.contains("://")) {
            return null;
        }
        try {
            strTempURL = strURL.substring(strURL.indexOf("://"));
            strTempURL = "http" + strTempURL;
            return new URL(strTempURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 对url中的参数值进行编码，已编码的url不处理
     */
    public static String isEncodeParams(String url, boolean isEncode) {
        // Encoding runs only when the flag is set, a '?' is present, and the URL does not begin
        // with a percent-encoded http or https prefix.
        if (isEncode && url.contains("?")
                && !url.startsWith("http%3A%2F%2F") && !url.startsWith("https%3A%2F%2F")) {
            Map<String, String> lastParams = new LinkedHashMap<>();
            // A limit of 2 splits at the first '?' only, so any later '?' stays in the query text.
            String[] array = url.split("\\?", 2);
            String path = array[0];
            String currentParams = array.length > 1 ? array[1] : "";
            LogUtil.E("isEncodeParams", "path = " + path + " ,query = " + currentParams);
            if (currentParams.length() > 0) {
                int equalsPos = 0;
                int valuePos;
                String[] paramsArray = currentParams.split("&");
                for (String param : paramsArray) {
                    if ((equalsPos = param.indexOf("=")) > 0 && equalsPos < param.length() - 1) {
                        valuePos = equalsPos + 1;
                        String value = param.substring(valuePos);
                        // The single-argument URLEncoder.encode uses the platform default charset
                        // and turns spaces into '+', so "x y" becomes "x+y" and "/" becomes "%2F".
                        String encode = URLEncoder.encode(value);
                        LogUtil.E("isEncodeParams", "key = " + param.substring(0, equalsPos) + ",value = " + encode);
                        lastParams.put(param.substring(0, equalsPos), encode);
                    }
                }
            }
            StringBuilder params_Builder = new StringBuilder();
            // Pairs dropped by the filter above disappear from the rebuilt query, and the pairs
            // are joined with '&' and no trailing separator; for example, "p?a=x y&b=" becomes
            // "p?a=x+y", and a query with no kept pairs becomes "p?".
            Object[] keys = lastParams.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                String key = (String) keys[i];
                String furParams = key + "=" + lastParams.get(key);
                if (i == keys.length - 1) {
                    params_Builder.append(furParams);
                } else {
                    params_Builder.append(furParams).append('&');
                }
            }
            LogUtil.E("isEncodeParams", "params = " + params_Builder.toString());
            url = path + "?" + params_Builder.toString();
        }
        // When no encoding is done, the input is returned as given.
        return url;
    }
}
