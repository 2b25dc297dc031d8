package ir.syrodex.rahtooshe.samta.domain;

/**
 * Current tab of MobaleghBioActivity; the same list as the dispatch report's current tab.
 */
public class currentFragment2 extends currentFragment {
}
