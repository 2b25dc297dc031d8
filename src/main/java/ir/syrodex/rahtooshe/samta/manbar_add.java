package ir.syrodex.rahtooshe.samta;

/**
 * Adds a memoir (MobaleghBiography_Insert) with a key word, listed by KhateratV01.
 */
public class manbar_add extends mostanad_add {
    {
        service = Service.BioAdd;
        listActivity = KhateratV01.class;
    }
}
