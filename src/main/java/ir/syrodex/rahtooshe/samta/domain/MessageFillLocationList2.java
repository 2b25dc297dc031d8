package ir.syrodex.rahtooshe.samta.domain;

/**
 * Police areas and sections of an organisation; the screen adds a "choose" entry with id -1.
 */
public class MessageFillLocationList2 extends MessageFillLocationList {
}
