/*
 * Dispatch certificate form. The spinner lists applicants from EzamConfirmList, and submit sends
 * DispatchCertifySubmit with the missioner id, the applicant's id, its EDRDID and the description,
 * in that order.
 */
package ir.syrodex.rahtooshe.samta.domain;

import java.util.List;

import ir.syrodex.rahtooshe.samta.Service;

/**
 * Request tab of DispatchCertifyActivity: asks a certificate of a confirmed dispatch.
 */
public class registerFragment3 extends SamtaRegisterFragment<ApplicantListEDRDID.Applicant> {
    @Override
    Service optionService() {
        return Service.EzamConfirmList;
    }

    @Override
    List<ApplicantListEDRDID.Applicant> options(Object result) {
        return ((ApplicantListEDRDID) result).getList();
    }

    @Override
    void submit(ApplicantListEDRDID.Applicant option, String description) {
        send(Service.DispatchCertifySubmit, rahtooShe.getMissionerId_S(), String.valueOf(option.getId()), option.getEDRDID(), description);
    }
}
