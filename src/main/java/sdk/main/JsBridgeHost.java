/*
 * Dispatches page calls to Java methods: register maps each JsMethod name to its bridge and
 * method, and call looks the name up, checks access, builds arguments from JsParam and JsArg
 * annotations, invokes by reflection and turns failures into responses.
 */
package sdk.main;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pages' way in: calls the registered bridges' {@link JsMethod} methods by name.
 */
public class JsBridgeHost {
    private static final String ALL_PARAMS = "__all_params__";

    private final Map<String, Map.Entry<BaseJsBridge, Method>> methods = new ConcurrentHashMap<>();

    public void register(BaseJsBridge bridge) {
        // getMethods covers public methods, inherited ones too; a name registered again replaces
        // the earlier entry, so the last bridge wins.
        for (Method method : bridge.getClass().getMethods()) {
            JsMethod jsMethod = method.getAnnotation(JsMethod.class);
            if (jsMethod != null) {
                methods.put(jsMethod.value(), new SimpleImmutableEntry<>(bridge, method));
            }
        }
    }

    public JsResponse call(JsRequest request) {
        Map.Entry<BaseJsBridge, Method> entry = request.getMethod() == null ? null : methods.get(request.getMethod());
        if (entry == null) {
            return JsResponses.fail("unknown method: " + request.getMethod());
        }
        BaseJsBridge bridge = entry.getKey();
        Method method = entry.getValue();
        // Only access "public" skips the check; the default "protected" or any other value needs
        // the bridge's own checker to accept the URL.
        if (!"public".equals(method.getAnnotation(JsMethod.class).access())
                && !bridge.privilegeChecker.check(request)) {
            return JsResponses.fail("noPrivilege");
        }
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        // A parameter with neither annotation stays null.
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
            // The bridge method's exception arrives wrapped, so its cause's text becomes the code
            // -1 message.
            return JsResponses.error(String.valueOf(e.getCause()));
        } catch (IllegalAccessException e) {
            return JsResponses.error(String.valueOf(e));
        }
    }

    private static Object argument(JSONObject params, String name, Class<?> type) {
        // isNull is true for a missing key and for JSON null alike, so both give null.
        Object value = ALL_PARAMS.equals(name) ? params : params.isNull(name) ? null : params.opt(name);
        // String parameters get any value's text, e.g. {"n":3} gives "3"; other types get the
        // parsed value as is.
        return type == String.class && value != null ? value.toString() : value;
    }
}
