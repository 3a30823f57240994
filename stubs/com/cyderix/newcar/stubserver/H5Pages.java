/*
 * The H5 pages and images of the API stand-in. The H5 links in the data set point at /h5/<name>
 * on this server; each page is plain HTML whose buttons call the app's JS bridge handlers through
 * WebViewJavascriptBridge.callHandler (the script the app injects), the way the real pages do.
 * /img/<name> answers a small PNG, or a photo uploaded through /api/user/uploadphoto.
 */
package com.cyderix.newcar.stubserver;

import java.nio.charset.Charset;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class H5Pages {

    /** Uploaded images by file name. */
    static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<String, byte[]>();

    /** A 1x1 grey PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static final Map<String, String[][]> PAGES = new LinkedHashMap<String, String[][]>();

    static {
        // page name -> {title}, then {button text, handler name, JSON data}
        PAGES.put("apply", new String[][]{{"贷款申请"},
                {"提交申请", "payResultAction", "\"myOrder\""},
                {"放弃申请", "payResultAction", "\"goHome\""},
                {"返回首页", "goHome", "{}"}});
        PAGES.put("product", new String[][]{{"产品详情"},
                {"分享", "showShare", "{\"title\":\"好车好贷\",\"des\":\"低首付购车\",\"url\":\"\",\"img\":\"\"}"},
                {"登录后申请", "callNativeLogin", "{\"forward\":location.href}"},
                {"看更多车", "goList", "{}"}});
        PAGES.put("rent", new String[][]{{"随心租"},
                {"登录", "callNativeLogin", "{\"forward\":location.href}"},
                {"返回首页", "backCZDHome", "{}"}});
        PAGES.put("myorder", new String[][]{{"我的订单"},
                {"登录", "callNativeLogin", "{\"forward\":location.href}"},
                {"返回首页", "goHome", "{}"}});
        PAGES.put("calculator", new String[][]{{"贷款计算器"},
                {"按预算选车", "sendToBudget", "{\"moduleId\":2,\"termId\":22}"}});
    }

    static byte[] page(String name, ApiServer.Req req, String host) {
        String key = name.contains("?") ? name.substring(0, name.indexOf('?')) : name;
        String[][] spec = PAGES.get(key);
        String title = spec == null ? key : spec[0][0];
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>").append(escape(title)).append("</title></head><body>")
                .append("<h1 id=\"title\">").append(escape(title)).append("</h1>")
                .append("<p id=\"params\">").append(escape(req.params.toString())).append("</p>");
        if (spec != null) {
            for (int k = 1; k < spec.length; k++) {
                b.append("<button id=\"").append(spec[k][1]).append(k).append("\" onclick='call(\"")
                        .append(spec[k][1]).append("\",").append(spec[k][2]).append(")'>")
                        .append(escape(spec[k][0])).append("</button><br>");
            }
        }
        b.append("<script>")
                .append("function call(name,data){if(window.WebViewJavascriptBridge){")
                .append("WebViewJavascriptBridge.callHandler(name,typeof data==='string'?data:JSON.stringify(data),function(r){")
                .append("document.getElementById('params').innerText=r;});}}")
                .append("function ready(){if(window.WebViewJavascriptBridge){")
                .append("WebViewJavascriptBridge.callHandler('getTitle',document.title,function(){});}}")
                .append("if(window.WebViewJavascriptBridge){ready();}else{")
                .append("document.addEventListener('WebViewJavascriptBridgeReady',ready,false);}")
                .append("</script></body></html>");
        return b.toString().getBytes(Charset.forName("UTF-8"));
    }

    static byte[] image(String name) {
        byte[] b = IMAGES.get(name);
        return b == null ? PNG : b;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
