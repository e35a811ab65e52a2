// Stand-in: platform serialization.
package kd.bos.dataentity.serialization;

import java.io.Serializable;
import java.util.Base64;

public class SerializationUtils {
    public static String serializeToBase64(Serializable value) {
        return Base64.getEncoder().encodeToString(org.apache.commons.lang3.SerializationUtils.serialize(value));
    }

    public static Object deSerializeFromBase64(String text) {
        return org.apache.commons.lang3.SerializationUtils.deserialize(Base64.getDecoder().decode(text));
    }
}
