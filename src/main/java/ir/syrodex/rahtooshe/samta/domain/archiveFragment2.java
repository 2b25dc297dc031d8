package ir.syrodex.rahtooshe.samta.domain;

/**
 * Archive tab of MobaleghBioActivity; the same list as the dispatch report's archive.
 */
public class archiveFragment2 extends archiveFragment {
}
