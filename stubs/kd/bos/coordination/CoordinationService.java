// Stand-in: platform coordination service; send() answers the call-back of the message it hands on.
package kd.bos.coordination;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;

public class CoordinationService {
    public static Object send(BiConsumer<DynamicObject, Map<String, Object>> consumer, Serializable content) {
        DynamicObject msg = new DynamicObject();
        msg.put("msgcontent", SerializationUtils.serializeToBase64(content));
        consumer.accept(msg, new HashMap<>());
        return msg.get("result");
    }

    public static void callBack(DynamicObject msg, Map<String, Object> result) {
        msg.put("result", result);
        System.out.println("call-back: " + result);
    }
}
