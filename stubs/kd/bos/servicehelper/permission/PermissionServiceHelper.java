// Stand-in: platform permission service, granting what setting perm.granted lists.
package kd.bos.servicehelper.permission;

public class PermissionServiceHelper {
    public static boolean hasCurrentUserPerm(String formId, String permItem) {
        return ("," + System.getProperty("perm.granted") + ",").contains("," + formId + ":" + permItem + ",");
    }
}
