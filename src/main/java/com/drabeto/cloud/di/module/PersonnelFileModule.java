/*
 * Lets Dagger inject PersonnelFileModel wherever PersonnelFileContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.PersonnelFileContract;
import com.drabeto.cloud.mvp.model.PersonnelFileModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PersonnelFileModule {

    /**
     * Dagger must itself be able to create PersonnelFileModel.
     */
    @Binds
    abstract PersonnelFileContract.Model bindPersonnelFileModel(PersonnelFileModel model);
}
