/*
 * Takes a leaving employee out of every pool row still marked in, and stores the exit bill number.
 */
package kd.tdc.tdcs.bussiness.application;

import kd.bos.db.DB;

/**
 * 描述：人才库成员
 */
public class TalentPoolApplicationService {
    public void leaveExitPool(Long employee, String billNo) {
        DB.update("UPDATE t_tdcs_poolmember SET inpool = FALSE, exitbillno = ? WHERE employee = ? AND inpool", billNo, employee);
    }
}
