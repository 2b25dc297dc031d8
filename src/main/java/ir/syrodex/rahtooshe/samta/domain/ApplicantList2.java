package ir.syrodex.rahtooshe.samta.domain;

/**
 * Provinces and cities of the add screens (Get_Ostan, Get_Shahrestan).
 */
public class ApplicantList2 extends ApplicantList {
}
