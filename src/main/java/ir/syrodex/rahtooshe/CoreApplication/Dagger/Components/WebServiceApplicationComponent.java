/*
 * Defines the application-wide component: four provision methods expose Picasso, the
 * RahtoosheService, the JobManager and the Bus, and two inject methods fill the job services.
 * ActivityComponent reads these provision methods through its dependency on this interface, so
 * removing one breaks any activity injection that needs it. DaggerWebServiceApplicationComponent
 * implements it, and its scoped instances last as long as that component object.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Components;

import com.birbit.android.jobqueue.JobManager;
import com.squareup.picasso.Picasso;

import dagger.Component;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.ActivityModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.JobManagerModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkServiceModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.PicassoModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.RxModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.AlachiqApplicationScope;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus.Bus;
import ir.syrodex.rahtooshe.CoreApplication.NetWork.RahtoosheService;
import ir.syrodex.rahtooshe.Service.ApplicationJobService;
import ir.syrodex.rahtooshe.Service.GcmJobService;

/**
 * A component whose lifetime is the life of the application.
 */
@AlachiqApplicationScope
@Component(modules = {NetworkServiceModule.class, PicassoModule.class, JobManagerModule.class, RxModule.class, ActivityModule.class})
public interface WebServiceApplicationComponent {
    Picasso getPicasso();

    RahtoosheService getRahtoosheService();

    JobManager getJobManager();

    Bus getBus();

    // The job services get the JobManager through their MembersInjectors.
    void inject(ApplicationJobService service);

    void inject(GcmJobService service);
}
