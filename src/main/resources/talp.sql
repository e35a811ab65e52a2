CREATE TABLE IF NOT EXISTS t_tdcs_poolmember (id IDENTITY, pool BIGINT, employee BIGINT, inpool BOOLEAN DEFAULT TRUE, exitbillno VARCHAR);
CREATE TABLE IF NOT EXISTS t_talp_entryexitbill (id IDENTITY, pool BIGINT, employee BIGINT, billtype VARCHAR, billstatus VARCHAR);
CREATE TABLE IF NOT EXISTS t_talp_recommend (id IDENTITY, pool BIGINT, employee BIGINT, reason VARCHAR, status VARCHAR);
