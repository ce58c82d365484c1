/*
 * Error-report request: the shared BaseRequest fields plus errorMsg, tagged with operation
 * reportError and sent by ReportService.sendReportError.
 */
package com.garledex.huamao.data.network.report;

import com.garledex.huamao.data.network.api.ApiConfig;

public class ReportErrorRequest extends ApiConfig.BaseRequest {

	private String errorMsg;

	public ReportErrorRequest(String errorMsg) {
		super("reportError");
		this.errorMsg = errorMsg;
	}
}
