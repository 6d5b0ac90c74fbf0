/*
 * Dagger binding that supplies VertexCloundWebModel wherever VertexCloundWebContract.Model is
 * injected; @Binds needs no method body.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.VertexCloundWebContract;
import com.drabeto.cloud.mvp.model.VertexCloundWebModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VertexCloundWebModule {
    @Binds
    abstract VertexCloundWebContract.Model bindVertexCloundWebModel(VertexCloundWebModel model);
}
