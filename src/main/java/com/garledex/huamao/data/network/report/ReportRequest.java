/*
 * Event-report request carrying a report type and up to five free parameters under operation
 * report. It can be built directly with all six values, or step by step with ReportRequestBuilder,
 * whose report type defaults to "c" and whose unset parameters stay null. ReportService sends the
 * finished request.
 */
package com.garledex.huamao.data.network.report;

import com.garledex.huamao.data.network.api.ApiConfig;

public class ReportRequest extends ApiConfig.BaseRequest {

	// 字段名即上报参数名，序列化时按名称输出
	private String reportType;
	private String p1;
	private String p2;
	private String p3;
	private String p4;
	private String p5;

	// Builder模式
	private ReportRequest(ReportRequestBuilder builder) {
		super("report");
		reportType = builder.reportType;
		p1 = builder.param1;
		p2 = builder.param2;
		p3 = builder.param3;
		p4 = builder.param4;
		p5 = builder.param5;
	}

	/**
	 * Sets all six values directly, with no default for reportType; null is stored as given.
	 */
	public ReportRequest(String reportType, String p1, String p2, String p3, String p4, String p5) {
		super("report");
		this.reportType = reportType;
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.p4 = p4;
		this.p5 = p5;
	}

	@Override
	public String toString() {
		// Nulls print as "null": type "c" with only p1 set to "x" gives "reportType: c, p1: x, p2:
		// null, p3: null, p4: null, p5: null".
		StringBuilder sb = new StringBuilder();
		sb.append("reportType: ");
		sb.append(reportType);
		sb.append(", p1: ");
		sb.append(p1);
		sb.append(", p2: ");
		sb.append(p2);
		sb.append(", p3: ");
		sb.append(p3);
		sb.append(", p4: ");
		sb.append(p4);
		sb.append(", p5: ");
		sb.append(p5);

		return sb.toString();
	}

	public String getParam1() {
		return p1;
	}

	public String getParam2() {
		return p2;
	}

	public static class ReportRequestBuilder {

		private static final String DEFAULT_REPORT_TYPE = "c";
		/**
		 * Used when withReportType is never called. Passing null to withReportType stores null
		 * instead.
		 */
		private String reportType = DEFAULT_REPORT_TYPE;
		private String param1;
		private String param2;
		private String param3;
		private String param4;
		private String param5;

		public ReportRequestBuilder withReportType(String reportType) {
			this.reportType = reportType;
			return this;
		}

		/**
		 * Each setter returns the same builder, so calls can be chained in any order, and a later
		 * call overwrites an earlier one.
		 */
		public ReportRequestBuilder withParam1(String p1) {
			param1 = p1;
			return this;
		}

		public ReportRequestBuilder withParam2(String p2) {
			param2 = p2;
			return this;
		}

		public ReportRequestBuilder withParam3(String p3) {
			param3 = p3;
			return this;
		}

		public ReportRequestBuilder withParam4(String p4) {
			param4 = p4;
			return this;
		}

		public ReportRequestBuilder withParam5(String p5) {
			param5 = p5;
			return this;
		}

		/**
		 * Each call creates a new request with a fresh time and sign, so one builder can produce
		 * several reports.
		 */
		public ReportRequest build() {
			return new ReportRequest(this);
		}
	}
}
