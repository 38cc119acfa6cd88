package sdk.main;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The pages' way in: calls the registered bridges' {@link JsMethod} methods by name.
 */
public class JsBridgeHost {
    private static final String ALL_PARAMS = "__all_params__";

    private final Map<String, BaseJsBridge> bridges = new HashMap<>();
    private final Map<String, Method> methods = new HashMap<>();

    public synchronized void register(BaseJsBridge bridge) {
        for (Method method : bridge.getClass().getMethods()) {
            JsMethod jsMethod = method.getAnnotation(JsMethod.class);
            if (jsMethod != null) {
                bridges.put(jsMethod.value(), bridge);
                methods.put(jsMethod.value(), method);
            }
        }
    }

    public JsResponse call(JsRequest request) {
        BaseJsBridge bridge;
        Method method;
        synchronized (this) {
            bridge = bridges.get(request.getMethod());
            method = methods.get(request.getMethod());
        }
        if (method == null) {
            return JsResponses.fail("unknown method: " + request.getMethod());
        }
        if (!"public".equals(method.getAnnotation(JsMethod.class).access())
                && !bridge.privilegeChecker.check(request)) {
            return JsResponses.fail("noPrivilege");
        }
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof JsParam) {
                    args[i] = request;
                } else if (annotation instanceof JsArg) {
                    args[i] = argument(request.getParams(), ((JsArg) annotation).value(), types[i]);
                }
            }
        }
        try {
            return (JsResponse) method.invoke(bridge, args);
        } catch (InvocationTargetException e) {
            return JsResponses.error(String.valueOf(e.getCause()));
        } catch (IllegalAccessException e) {
            return JsResponses.error(String.valueOf(e));
        }
    }

    private static Object argument(JSONObject params, String name, Class<?> type) {
        Object value = ALL_PARAMS.equals(name) ? params : params.isNull(name) ? null : params.opt(name);
        return type == String.class && value != null ? value.toString() : value;
    }
}
