// Stand-in: HR system change-record look-up.
package kd.hr;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ChgRecordService {
    private static final Map<Long, Map<String, Object>> RECORDS = new HashMap<>();

    public static void addRecord(long recordId, String billNo, long employee) {
        Map<String, Object> data = new HashMap<>();
        data.put("billNo", billNo);
        data.put("data", Collections.singletonList(Collections.singletonMap("hrpi_employee", Collections.singletonMap("boid", employee))));
        RECORDS.put(recordId, data);
    }

    public static Map<String, Object> getPerIdByChgRecordId(long recordId) {
        Map<String, Object> result = new HashMap<>();
        result.put("data", RECORDS.get(recordId));
        result.put("success", RECORDS.containsKey(recordId));
        result.put("errorMsg", RECORDS.containsKey(recordId) ? null : "record not found");
        return result;
    }
}
