package ca.talveno.mobile.android.data.faq.repository;

import ca.talveno.mobile.android.data.api.faq.FAQService;

import factory.InstanceFactory;

import provider.InstanceProvider;

/**
 * Builds a repository from the provided FAQService.
 */
public final class RemoteCapiFAQRepository_Factory implements InstanceFactory<RemoteCapiFAQRepository> {
    private final InstanceProvider<FAQService> faqServiceProvider;

    public RemoteCapiFAQRepository_Factory(InstanceProvider<FAQService> faqServiceProvider) {
        this.faqServiceProvider = faqServiceProvider;
    }

    public static RemoteCapiFAQRepository_Factory create(InstanceProvider<FAQService> faqServiceProvider) {
        return new RemoteCapiFAQRepository_Factory(faqServiceProvider);
    }

    public static RemoteCapiFAQRepository newInstance(FAQService faqService) {
        return new RemoteCapiFAQRepository(faqService);
    }

    /**
     * Each call asks the provider for a service and creates a new repository. Nothing is cached
     * here.
     */
    @Override
    public RemoteCapiFAQRepository get() {
        return newInstance(this.faqServiceProvider.get());
    }
}
