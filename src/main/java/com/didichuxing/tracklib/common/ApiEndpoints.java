/*
 * Groups the string identifiers of remote API calls as interface fields. Java makes these
 * implicitly public, static and final, so callers read them as ApiEndpoints.name without an
 * instance.
 */
package com.didichuxing.tracklib.common;

public interface ApiEndpoints {

  String startJourney = "pf.dss.startJourney";
  String reportSuddenInfo = "pf.dss.reportSuddenInfo";
  String kopTime = "kop.time";
  String startDistraction = "pf.dss.startDistraction";
  String distractionExempt = "pf.dss.distractionExempt";
  String heartbeat = "pf.dss.heatbeat";
  String uploadRiskInfo = "pf.dss.uploadRiskInfo";
  String endJourney = "pf.dss.endJourney";
  /**
   * Most identifiers share the pf.dss prefix, but the two ride-safety ones and three others use
   * different prefixes. Always take the whole constant rather than composing a prefix.
   */
  String rideSafePoints = "lj.dss.d.rideSafePoints";
  String reportDriverInfo = "pf.dss.reportDriverInfo";
  String getDrivingWarnDataByLocation = "dss.xuanwu.b.getDrivingWarnDataByLocation";
  String reportDrivingRisk = "pf.dss.reportDrivingRisk";
  String reportRiskBehavior = "pf.dss.reportRiskBehavior";
  String getRuleInfo = "pf.dss.getRuleInfo";
  String heartbeatWithIMU = "pf.dss.heartbeatWithIMU";
  String reportCollision = "pf.dss.reportCollision";
  String endDistraction = "pf.dss.endDistraction";
  String rideSafeCall = "lj.dss.d.rideSafeCall";
  String reportBumpAlert = "dss.xuanwu.b.reportBumpAlert";
}
