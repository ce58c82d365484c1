package com.garledex.huamao.module.common.report;

/**
 * What a clicked item reports to the server (reportClickEvent): its report type (getId), report
 * parameter (getType) and the type of the event it opens (getContent).
 */
public interface ReportInfo {

    String getContent();

    String getId();

    String getType();
}
