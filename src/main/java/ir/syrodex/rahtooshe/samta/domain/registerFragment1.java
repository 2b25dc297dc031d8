/*
 * Transfer request form. The spinner lists places from TransferOption, and submit sends
 * TransferSubmit with the missioner id, the chosen place's id and the description, in that order.
 */
package ir.syrodex.rahtooshe.samta.domain;

import java.util.List;

import ir.syrodex.rahtooshe.samta.Service;

/**
 * Request tab of TransferActivity: asks a transfer to another branch.
 */
public class registerFragment1 extends SamtaRegisterFragment<PlaceList.Place> {
    @Override
    Service optionService() {
        return Service.TransferOption;
    }

    @Override
    List<PlaceList.Place> options(Object result) {
        return ((PlaceList) result).getList();
    }

    @Override
    void submit(PlaceList.Place option, String description) {
        send(Service.TransferSubmit, rahtooShe.getMissionerId_S(), String.valueOf(option.getId()), description);
    }
}
