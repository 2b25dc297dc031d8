/*
 * Certificate request form. The spinner lists applicants from CertifyApplient, and submit sends
 * BattleFieldCertifySubmit with the missioner id, the chosen applicant's id and the description,
 * in that order.
 */
package ir.syrodex.rahtooshe.samta.domain;

import java.util.List;

import ir.syrodex.rahtooshe.samta.Service;

/**
 * Request tab of BattleFieldCertifyActivity: asks a battle-field certificate for a requester.
 */
public class registerFragment extends SamtaRegisterFragment<ApplicantList.Applicant> {
    @Override
    Service optionService() {
        return Service.CertifyApplient;
    }

    @Override
    List<ApplicantList.Applicant> options(Object result) {
        return ((ApplicantList) result).getList();
    }

    @Override
    void submit(ApplicantList.Applicant option, String description) {
        send(Service.BattleFieldCertifySubmit, rahtooShe.getMissionerId_S(), String.valueOf(option.getId()), description);
    }
}
