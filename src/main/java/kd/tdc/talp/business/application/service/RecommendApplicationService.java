/*
 * Saves talent recommendations as pending rows and moves pending ones to ignored for a leaving
 * employee or to invalid for given pools. It also builds the recommendation form from caller
 * params.
 */
package kd.tdc.talp.business.application.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.form.FormShowParameter;

/**
 * 描述：人才推荐
 */
public class RecommendApplicationService {
    public static final String FORM_ID = "talp_recommend";

    public void leaveIgnoreRecommend(Long employee) {
        DB.update("UPDATE t_talp_recommend SET status = 'ignored' WHERE employee = ? AND status = 'pending'", employee);
    }

    /**
     * 读取 employee、pool（必填）、reason
     */
    public Map<String, Object> saveTalentRecommend(Map<String, Object> paramMap) {
        Map<String, Object> result = new HashMap<>();
        // employee is checked before pool, so when both are absent the message names only
        // employee; reason is optional and may be stored as null.
        String missing = paramMap.get("employee") == null ? "employee" : paramMap.get("pool") == null ? "pool" : null;
        if (missing == null) {
            DB.update("INSERT INTO t_talp_recommend (employee, pool, reason, status) VALUES (?, ?, ?, 'pending')",
                    paramMap.get("employee"), paramMap.get("pool"), paramMap.get("reason"));
        } else {
            result.put("message", ResManager.loadKDString("缺少必填项：%s", "RecommendApplicationService_01", "tdc-talp-business", missing));
        }
        result.put("success", missing == null);
        return result;
    }

    public FormShowParameter getTalentRecommendForm(Map<String, Object> param) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(FORM_ID);
        // Entries are copied, so later changes to the caller's map do not reach the form.
        parameter.getCustomParams().putAll(param);
        return parameter;
    }

    public void poolPermChange(List<Long> poolIds) {
        // poolIds must not be null; its array fills the single ANY(?) parameter.
        DB.update("UPDATE t_talp_recommend SET status = 'invalid' WHERE status = 'pending' AND pool = ANY(?)", (Object) poolIds.toArray());
    }
}
