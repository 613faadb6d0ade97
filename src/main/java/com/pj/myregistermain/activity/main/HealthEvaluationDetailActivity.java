package com.pj.myregistermain.activity.main;

/**
 * 健康测评详情：以"title"为标题显示"url"的测评网页
 */
public class HealthEvaluationDetailActivity extends SimpleWebViewActivity {
}
