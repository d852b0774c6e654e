/*
 * Builds AuthorizedPersonsViewModel instances for Dagger, taking the repository from a provider.
 * create wraps a provider in a new factory, and get asks that provider for a repository on every
 * call. Both paths end in newInstance, which is a plain constructor call that callers holding a
 * repository can also use directly.
 */
package com.pelvivo.oms.ui.main.authorizedperson;

import com.pelvivo.oms.data.main.authorizedperson.repository.AuthorizedPersonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizedPersonsViewModel_Factory implements Factory<AuthorizedPersonsViewModel> {
  /**
   * A provider is kept instead of a resolved repository, so the repository is fetched each time
   * get runs and follows whatever scoping the provider applies.
   */
  private final Provider<AuthorizedPersonRepository> authorizedPersonRepositoryProvider;

  public AuthorizedPersonsViewModel_Factory(
      Provider<AuthorizedPersonRepository> authorizedPersonRepositoryProvider) {
    this.authorizedPersonRepositoryProvider = authorizedPersonRepositoryProvider;
  }

  @Override
  public AuthorizedPersonsViewModel get() {
    // Each call builds a new view model; reuse across calls depends only on the repository
    // provider.
    return newInstance(authorizedPersonRepositoryProvider.get());
  }

  public static AuthorizedPersonsViewModel_Factory create(
      Provider<AuthorizedPersonRepository> authorizedPersonRepositoryProvider) {
    return new AuthorizedPersonsViewModel_Factory(authorizedPersonRepositoryProvider);
  }

  public static AuthorizedPersonsViewModel newInstance(
      AuthorizedPersonRepository authorizedPersonRepository) {
    return new AuthorizedPersonsViewModel(authorizedPersonRepository);
  }
}
