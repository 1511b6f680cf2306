/*
 * Hilt module in the singleton component that builds one DatabaseProvider for the application and
 * hands out its CookBookDao, so consumers never build the database themselves.
 */
package it.bravetro.app.model.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.bravetro.app.model.local.DatabaseProvider
import it.bravetro.app.model.local.dao.CookBookDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * One Room database for the whole process.
     */
    @Provides
    @Singleton
    fun providesDatabaseProvider(
        @ApplicationContext context: Context
    ): DatabaseProvider = DatabaseProvider.buildDatabase(context)

    /**
     * With no scope annotation, each injection calls cookBookDao() again, always on the single
     * shared DatabaseProvider.
     */
    @Provides
    fun provideCookBookDao(databaseProvider: DatabaseProvider): CookBookDao =
        databaseProvider.cookBookDao()
}
