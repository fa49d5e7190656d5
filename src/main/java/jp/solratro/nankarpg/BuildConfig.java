package jp.solratro.nankarpg;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
