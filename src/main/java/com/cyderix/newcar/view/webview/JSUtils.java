/*
 * Collects the JavaScript-callable methods of a class and checks class relationships. getAllMethod
 * scans only the methods the class itself declares and keeps those whose modifiers are exactly
 * public static. It classifies each method's parameter types and wraps the kept ones as JsMethod
 * entries keyed by name. Whether an entry is created with the callback flag depends on the
 * parameter-type code.
 */
package com.cyderix.newcar.view.webview;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

final class JSUtils {

    /**
     * 获取有效的方法
     *
     */
    public static HashMap<String, JsMethod> getAllMethod(String protocol, Class objClass) throws Exception {
        HashMap<String, JsMethod> methodList = new HashMap<>();

        for (Method method : objClass.getDeclaredMethods()) {

            // The modifier set must equal PUBLIC|STATIC exactly, so a public static final or
            // public static synchronized method is skipped too.
            if (method.getModifiers() != (Modifier.PUBLIC | Modifier.STATIC)) {
                continue;
            }
            final String methodName = method.getName();
            if (methodName == null) {
                continue;
            }
            final int type = ParameterType.getParameterType(method.getParameterTypes());
            // 参数类型决定方法是否带回调
            switch (type) {
                case 11:
                case 22:
                case 23:
                case 33: {
                    // The map is keyed by name only, so among overloaded methods whichever
                    // getDeclaredMethods returns last replaces the earlier ones.
                    methodList.put(methodName, JsMethod.create(false, protocol, method, type));
                }
                break;
                case 21:
                case 31:
                case 32:
                case 41: {
                    methodList.put(methodName, JsMethod.create(true, protocol, method, type));
                }
                break;
            }
        }

        return methodList;
    }

    public static boolean classIsRelative(Class objClass, Class superClass) {
        if (objClass == null || superClass == null) {
            return false;
        }

        return superClass.isAssignableFrom(objClass) || superClass.equals(objClass);
    }

}
