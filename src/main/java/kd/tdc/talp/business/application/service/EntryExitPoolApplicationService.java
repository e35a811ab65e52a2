/*
 * Chooses the entry or exit bill form, and stops a leaving employee's bills.
 */
package kd.tdc.talp.business.application.service;

import kd.bos.bill.BillShowParameter;
import kd.bos.db.DB;

/**
 * 描述：进入、退出人才库申请单
 */
public class EntryExitPoolApplicationService {
    public static final String ENTRY_FORM_ID = "talp_entrypoolbill";

    public BillShowParameter buildFormShowParameter(String operateKey) {
        BillShowParameter parameter = new BillShowParameter();
        // Only the exact key "exitpool" gives the exit form; any other key, null included, gives
        // the entry form.
        parameter.setFormId("exitpool".equals(operateKey) ? "talp_exitpoolbill" : ENTRY_FORM_ID);
        return parameter;
    }

    public void leaveStopEntryExitBill(Long employee) {
        // Only bills still in 'process' are stopped.
        DB.update("UPDATE t_talp_entryexitbill SET billstatus = 'stopped' WHERE employee = ? AND billstatus = 'process'", employee);
    }
}
