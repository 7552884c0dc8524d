/*
 * Wires the object graph by hand. The outer class builds, once per instance, the inbound and
 * outbound codec and mapper chains plus dispatcher, event hub, config registry and service module
 * entries. Each builder produces a separate ComponentImpl holding the worker, queue and controller
 * chain for one TaskHost. Every entry is a factory result passed through e.c.a.b, and an entry
 * that takes others is created only after those others are assigned, so statement order inside
 * both initialize methods matters. Callers get the outer instance from create() or
 * ComponentHolder.FACTORY, then call newBuilder(), module() and build(), and read the two getters.
 */
package app.core.di;

import com.example.app.sdk.core.TaskHost;
import com.example.app.sdk.core.mapper.inbound.InboundValueConverter;
import com.example.app.sdk.core.mapper.inbound.InboundValueConverter_Factory;
import com.example.app.sdk.core.mapper.inbound.entity.InboundAccountMapper;
import com.example.app.sdk.core.mapper.inbound.entity.InboundAccountMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.entity.InboundDeviceMapper;
import com.example.app.sdk.core.mapper.inbound.entity.InboundDeviceMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.entity.InboundEntityMapper;
import com.example.app.sdk.core.mapper.inbound.entity.InboundEntityMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.entity.InboundLocationMapper;
import com.example.app.sdk.core.mapper.inbound.entity.InboundLocationMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.entity.InboundMediaMapper;
import com.example.app.sdk.core.mapper.inbound.entity.InboundMediaMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.entity.InboundMessageMapper;
import com.example.app.sdk.core.mapper.inbound.entity.InboundMessageMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.entity.InboundProfileMapper;
import com.example.app.sdk.core.mapper.inbound.entity.InboundProfileMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.entity.InboundSessionMapper;
import com.example.app.sdk.core.mapper.inbound.entity.InboundSessionMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.entity.InboundSettingsMapper;
import com.example.app.sdk.core.mapper.inbound.entity.InboundSettingsMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundBooleanCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundBooleanCodec_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundBytesCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundBytesCodec_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundDateCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundDateCodec_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundDoubleCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundDoubleCodec_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundEnumCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundEnumCodec_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundFieldMapper;
import com.example.app.sdk.core.mapper.inbound.field.InboundFieldMapper_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundIntegerCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundIntegerCodec_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundListCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundListCodec_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundLongCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundLongCodec_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundMapCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundMapCodec_Factory;
import com.example.app.sdk.core.mapper.inbound.field.InboundStringCodec;
import com.example.app.sdk.core.mapper.inbound.field.InboundStringCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.OutboundValueConverter;
import com.example.app.sdk.core.mapper.outbound.OutboundValueConverter_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundAccountMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundAccountMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundDeviceMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundDeviceMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundEntityMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundEntityMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundEventMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundEventMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundLocationMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundLocationMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundMediaMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundMediaMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundMessageMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundMessageMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundProfileMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundProfileMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundSessionMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundSessionMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundSettingsMapper;
import com.example.app.sdk.core.mapper.outbound.entity.OutboundSettingsMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundBooleanCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundBooleanCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundBytesCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundBytesCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundDateCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundDateCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundDoubleCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundDoubleCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundEnumCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundEnumCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundFieldMapper;
import com.example.app.sdk.core.mapper.outbound.field.OutboundFieldMapper_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundIntegerCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundIntegerCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundListCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundListCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundLongCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundLongCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundMapCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundMapCodec_Factory;
import com.example.app.sdk.core.mapper.outbound.field.OutboundStringCodec;
import com.example.app.sdk.core.mapper.outbound.field.OutboundStringCodec_Factory;
import com.example.app.sdk.core.service.ServiceController;
import com.example.app.sdk.core.service.ServiceController_Factory;
import com.example.app.sdk.core.service.config.ServiceConfig;
import com.example.app.sdk.core.service.config.ServiceConfig_Factory;
import com.example.app.sdk.core.service.dispatch.Dispatcher;
import com.example.app.sdk.core.service.dispatch.Dispatcher_Factory;
import com.example.app.sdk.core.service.event.EventHub;
import com.example.app.sdk.core.service.event.EventHub_Factory;
import app.core.module.ConfigRegistry;
import app.core.module.ConfigRegistryFactory;
import app.core.module.ServiceModule;
import app.core.module.ServiceModuleFactory;
import com.example.app.sdk.core.service.runtime.queue.QueueService;
import com.example.app.sdk.core.service.runtime.queue.QueueService_Factory;
import com.example.app.sdk.core.service.runtime.queue.QueueStore;
import com.example.app.sdk.core.service.runtime.queue.QueueStore_Factory;
import com.example.app.sdk.core.service.runtime.worker.WorkerRegistry;
import com.example.app.sdk.core.service.runtime.worker.WorkerRegistry_Factory;
import com.example.app.sdk.core.service.runtime.worker.WorkerService;
import com.example.app.sdk.core.service.runtime.worker.WorkerService_Factory;
import com.example.app.sdk.core.service.runtime.worker.WorkerSettings_Factory;

/**
 * Implements ComponentHolder; its constructor runs initialize, so all outer fields are set once
 * construction returns.
 */
public final class DaggerAppComponent implements ComponentHolder {

    /**
     * Only stores the TaskHost; nothing is built until build() runs, and one builder can be built
     * more than once, each call making a new ComponentImpl around the host stored at that moment.
     */
    private final class BuilderImpl implements AppComponent.Builder {

        /**
         * Starts null and stays null unless module() is called; build() passes it, with
         * TaskHost.class, to e.c.d_2.a before any component exists.
         */
        private TaskHost module;

        @Override
        public AppComponent build() {
            // The host and its class go to e.c.d_2.a first, so that call runs before
            // ComponentImpl's initialize reads builder.module.
            e.c.d_2.a(module, TaskHost.class);
            return new ComponentImpl(this);
        }

        /**
         * Replaces any host set by an earlier call, and returns this so module(...).build() can be
         * chained.
         */
        @Override
        public BuilderImpl module(TaskHost clazz) {
            this.module = e.c.d_2.b(clazz);
            return this;
        }
    }

    /**
     * Per-build graph: every entry here comes from the builder's host or from factories with no
     * inputs, and none reads the outer class's codec or mapper fields.
     */
    private final class ComponentImpl implements AppComponent {

        /**
         * Wraps the builder's host; the worker service factory and the queue service factory both
         * receive this one holder.
         */
        private j.a.a<TaskHost> moduleHolder;

        /**
         * Assigned inside the ServiceConfig expression in initialize and reused by the worker
         * service step, so both are built on one registry entry.
         */
        private j.a.a<WorkerRegistry> workerRegistryProvider;

        private j.a.a<ServiceConfig> serviceConfigProvider;

        private j.a.a<WorkerService> workerServiceProvider;

        private j.a.a<QueueStore> queueStoreProvider;

        private j.a.a<QueueService> queueServiceProvider;

        private j.a.a<ServiceController> serviceControllerProvider;

        /**
         * The constructor is the only caller of initialize; every field below is null until it
         * returns.
         */
        private ComponentImpl(BuilderImpl builder) {
            initialize(builder);
        }

        /**
         * Steps run top to bottom because each factory call captures the field values as they are
         * at that moment; a field still null when passed stays null inside that factory result,
         * even if assigned later.
         */
        private void initialize(BuilderImpl builder) {
            // The inner assignment sets workerRegistryProvider before ServiceConfig_Factory.create
            // runs; the WorkerSettings instance is cast to the raw j.a.a type before going to
            // WorkerRegistry_Factory.create.
            serviceConfigProvider = e.c.a.b(ServiceConfig_Factory.create(workerRegistryProvider = e.c.a.b(WorkerRegistry_Factory.create((j.a.a) WorkerSettings_Factory.getInstance()))));
            // moduleHolder is assigned inline here and must come before the queue service step;
            // the registry entry passed alongside was set on the line above.
            workerServiceProvider = e.c.a.b(WorkerService_Factory.create(moduleHolder = e.c.c_2.a(builder.module), workerRegistryProvider));
            queueStoreProvider = e.c.a.b(QueueStore_Factory.getInstance());
            // Reuses moduleHolder and the queue store from the two lines above; moving this line
            // above either of them would hand the factory a null.
            queueServiceProvider = e.c.a.b(QueueService_Factory.create(moduleHolder, queueStoreProvider));
            // Goes last because the controller takes the config, worker service and queue service
            // entries, all of which must already be assigned.
            serviceControllerProvider = e.c.a.b(ServiceController_Factory.create(serviceConfigProvider, workerServiceProvider, queueServiceProvider));
        }

        /**
         * Each call goes through get() on the stored entry rather than keeping a result in this
         * class.
         */
        @Override
        public WorkerService getService() {
            return workerServiceProvider.get();
        }

        /**
         * Same pattern as getService, reading the ServiceConfig entry made in the first initialize
         * step.
         */
        @Override
        public ServiceConfig getConfig() {
            return serviceConfigProvider.get();
        }
    }

    /**
     * The private constructor means only code inside DaggerAppComponent makes one; its create() is
     * an instance method that constructs the outer component.
     */
    public static final class ComponentFactory {

        private ComponentFactory() {
        }

        public ComponentHolder create() {
            return new DaggerAppComponent(this);
        }
    }

    /**
     * Fields are declared in a different order from their assignment; only the order of statements
     * in initialize matters for the dependencies between them.
     */
    private j.a.a<InboundLongCodec> inboundLongCodecProvider;

    private j.a.a<InboundDoubleCodec> inboundDoubleCodecProvider;

    private j.a.a<InboundBooleanCodec> inboundBooleanCodecProvider;

    private j.a.a<InboundDateCodec> inboundDateCodecProvider;

    private j.a.a<InboundEnumCodec> inboundEnumCodecProvider;

    /**
     * Feeds both the inbound field mapper and the inbound entity mapper, so it must be assigned
     * before either.
     */
    private j.a.a<InboundValueConverter> inboundValueConverterProvider;

    private j.a.a<InboundMapCodec> inboundMapCodecProvider;

    private j.a.a<InboundBytesCodec> inboundBytesCodecProvider;

    private j.a.a<InboundFieldMapper> inboundFieldMapperProvider;

    private j.a.a<InboundAccountMapper> inboundAccountMapperProvider;

    private j.a.a<InboundProfileMapper> inboundProfileMapperProvider;

    private j.a.a<InboundDeviceMapper> inboundDeviceMapperProvider;

    private j.a.a<InboundSessionMapper> inboundSessionMapperProvider;

    private j.a.a<InboundMessageMapper> inboundMessageMapperProvider;

    private j.a.a<InboundSettingsMapper> inboundSettingsMapperProvider;

    private j.a.a<InboundLocationMapper> inboundLocationMapperProvider;

    private j.a.a<InboundMediaMapper> inboundMediaMapperProvider;

    private j.a.a<InboundEntityMapper> inboundEntityMapperProvider;

    private j.a.a<Dispatcher> dispatcherProvider;

    private j.a.a<EventHub> eventHubProvider;

    private j.a.a<ConfigRegistry> registryProvider;

    private j.a.a<ServiceModule> moduleProvider;

    /**
     * Shared entry: the outbound list codec receives it, and so does the outbound field mapper.
     */
    private j.a.a<OutboundStringCodec> outboundStringCodecProvider;

    private j.a.a<OutboundListCodec> outboundListCodecProvider;

    private j.a.a<OutboundIntegerCodec> outboundIntegerCodecProvider;

    private j.a.a<OutboundLongCodec> outboundLongCodecProvider;

    private j.a.a<OutboundDoubleCodec> outboundDoubleCodecProvider;

    private j.a.a<OutboundBooleanCodec> outboundBooleanCodecProvider;

    private j.a.a<OutboundDateCodec> outboundDateCodecProvider;

    private j.a.a<OutboundEnumCodec> outboundEnumCodecProvider;

    /**
     * Feeds both the outbound field mapper and the outbound entity mapper, so it must be assigned
     * before either.
     */
    private j.a.a<OutboundValueConverter> outboundValueConverterProvider;

    private j.a.a<OutboundMapCodec> outboundMapCodecProvider;

    private j.a.a<OutboundBytesCodec> outboundBytesCodecProvider;

    private j.a.a<OutboundFieldMapper> outboundFieldMapperProvider;

    private j.a.a<OutboundAccountMapper> outboundAccountMapperProvider;

    private j.a.a<OutboundProfileMapper> outboundProfileMapperProvider;

    private j.a.a<OutboundDeviceMapper> outboundDeviceMapperProvider;

    private j.a.a<OutboundSessionMapper> outboundSessionMapperProvider;

    private j.a.a<OutboundMessageMapper> outboundMessageMapperProvider;

    private j.a.a<OutboundSettingsMapper> outboundSettingsMapperProvider;

    private j.a.a<OutboundLocationMapper> outboundLocationMapperProvider;

    private j.a.a<OutboundMediaMapper> outboundMediaMapperProvider;

    private j.a.a<OutboundEventMapper> outboundEventMapperProvider;

    private j.a.a<OutboundEntityMapper> outboundEntityMapperProvider;

    /**
     * Unlike the outbound list codec, the inbound one is created with no string codec input.
     */
    private j.a.a<InboundListCodec> inboundListCodecProvider;

    private j.a.a<InboundStringCodec> inboundStringCodecProvider;

    private j.a.a<InboundIntegerCodec> inboundIntegerCodecProvider;

    /**
     * Private; reached only through ComponentFactory.create, and fills every outer field before
     * returning.
     */
    private DaggerAppComponent(ComponentFactory factory) {
        initialize(factory);
    }

    /**
     * Each call makes a new component with its own set of entries; ComponentHolder.FACTORY keeps
     * the one made when that interface initializes.
     */
    public static ComponentHolder create() {
        return new ComponentFactory().create();
    }

    /**
     * Builds the outbound chain, then the inbound chain, then four standalone entries; within each
     * chain the leaf codecs and entity mappers come before the aggregate that takes them.
     */
    private void initialize(ComponentFactory factory) {
        // The string codec is assigned inside the argument so it exists before the list codec
        // factory receives it; the outbound field mapper further down reuses the same entry.
        outboundListCodecProvider = e.c.a.b(OutboundListCodec_Factory.create(outboundStringCodecProvider = e.c.a.b(OutboundStringCodec_Factory.getInstance())));
        outboundIntegerCodecProvider = e.c.a.b(OutboundIntegerCodec_Factory.getInstance());
        outboundLongCodecProvider = e.c.a.b(OutboundLongCodec_Factory.getInstance());
        outboundDoubleCodecProvider = e.c.a.b(OutboundDoubleCodec_Factory.getInstance());
        outboundBooleanCodecProvider = e.c.a.b(OutboundBooleanCodec_Factory.getInstance());
        outboundDateCodecProvider = e.c.a.b(OutboundDateCodec_Factory.getInstance());
        outboundEnumCodecProvider = e.c.a.b(OutboundEnumCodec_Factory.getInstance());
        outboundValueConverterProvider = e.c.a.b(OutboundValueConverter_Factory.getInstance());
        outboundMapCodecProvider = e.c.a.b(OutboundMapCodec_Factory.getInstance());
        outboundBytesCodecProvider = e.c.a.b(OutboundBytesCodec_Factory.getInstance());
        // Takes eleven entries in this order: list, string, integer, long, double, boolean, date,
        // enum, value converter, map and bytes, all assigned on the lines above.
        outboundFieldMapperProvider = e.c.a.b(OutboundFieldMapper_Factory.create(outboundListCodecProvider, outboundStringCodecProvider, outboundIntegerCodecProvider, outboundLongCodecProvider, outboundDoubleCodecProvider, outboundBooleanCodecProvider, outboundDateCodecProvider, outboundEnumCodecProvider, outboundValueConverterProvider, outboundMapCodecProvider, outboundBytesCodecProvider));
        outboundAccountMapperProvider = e.c.a.b(OutboundAccountMapper_Factory.getInstance());
        outboundProfileMapperProvider = e.c.a.b(OutboundProfileMapper_Factory.getInstance());
        outboundDeviceMapperProvider = e.c.a.b(OutboundDeviceMapper_Factory.getInstance());
        outboundSessionMapperProvider = e.c.a.b(OutboundSessionMapper_Factory.getInstance());
        outboundMessageMapperProvider = e.c.a.b(OutboundMessageMapper_Factory.getInstance());
        outboundSettingsMapperProvider = e.c.a.b(OutboundSettingsMapper_Factory.getInstance());
        outboundLocationMapperProvider = e.c.a.b(OutboundLocationMapper_Factory.getInstance());
        outboundMediaMapperProvider = e.c.a.b(OutboundMediaMapper_Factory.getInstance());
        outboundEventMapperProvider = e.c.a.b(OutboundEventMapper_Factory.getInstance());
        // Takes ten entries: the nine outbound entity mappers from the lines above plus the value
        // converter from the codec block, placed between the media and event mappers.
        outboundEntityMapperProvider = e.c.a.b(OutboundEntityMapper_Factory.create(outboundAccountMapperProvider, outboundProfileMapperProvider, outboundDeviceMapperProvider, outboundSessionMapperProvider, outboundMessageMapperProvider, outboundSettingsMapperProvider, outboundLocationMapperProvider, outboundMediaMapperProvider, outboundValueConverterProvider, outboundEventMapperProvider));
        // Inbound leaf codecs: unlike the outbound side, none of them takes another entry, so
        // their order among themselves is free.
        inboundListCodecProvider = e.c.a.b(InboundListCodec_Factory.getInstance());
        inboundStringCodecProvider = e.c.a.b(InboundStringCodec_Factory.getInstance());
        inboundIntegerCodecProvider = e.c.a.b(InboundIntegerCodec_Factory.getInstance());
        inboundLongCodecProvider = e.c.a.b(InboundLongCodec_Factory.getInstance());
        inboundDoubleCodecProvider = e.c.a.b(InboundDoubleCodec_Factory.getInstance());
        inboundBooleanCodecProvider = e.c.a.b(InboundBooleanCodec_Factory.getInstance());
        inboundDateCodecProvider = e.c.a.b(InboundDateCodec_Factory.getInstance());
        inboundEnumCodecProvider = e.c.a.b(InboundEnumCodec_Factory.getInstance());
        inboundValueConverterProvider = e.c.a.b(InboundValueConverter_Factory.getInstance());
        inboundMapCodecProvider = e.c.a.b(InboundMapCodec_Factory.getInstance());
        inboundBytesCodecProvider = e.c.a.b(InboundBytesCodec_Factory.getInstance());
        // Mirrors the outbound field mapper: the same eleven codec kinds in the same order, all
        // taken from the inbound block above.
        inboundFieldMapperProvider = e.c.a.b(InboundFieldMapper_Factory.create(inboundListCodecProvider, inboundStringCodecProvider, inboundIntegerCodecProvider, inboundLongCodecProvider, inboundDoubleCodecProvider, inboundBooleanCodecProvider, inboundDateCodecProvider, inboundEnumCodecProvider, inboundValueConverterProvider, inboundMapCodecProvider, inboundBytesCodecProvider));
        inboundAccountMapperProvider = e.c.a.b(InboundAccountMapper_Factory.getInstance());
        inboundProfileMapperProvider = e.c.a.b(InboundProfileMapper_Factory.getInstance());
        inboundDeviceMapperProvider = e.c.a.b(InboundDeviceMapper_Factory.getInstance());
        inboundSessionMapperProvider = e.c.a.b(InboundSessionMapper_Factory.getInstance());
        inboundMessageMapperProvider = e.c.a.b(InboundMessageMapper_Factory.getInstance());
        inboundSettingsMapperProvider = e.c.a.b(InboundSettingsMapper_Factory.getInstance());
        inboundLocationMapperProvider = e.c.a.b(InboundLocationMapper_Factory.getInstance());
        inboundMediaMapperProvider = e.c.a.b(InboundMediaMapper_Factory.getInstance());
        // Takes nine entries: eight inbound entity mappers and the inbound value converter; this
        // side has no event mapper.
        inboundEntityMapperProvider = e.c.a.b(InboundEntityMapper_Factory.create(inboundAccountMapperProvider, inboundProfileMapperProvider, inboundDeviceMapperProvider, inboundSessionMapperProvider, inboundMessageMapperProvider, inboundSettingsMapperProvider, inboundLocationMapperProvider, inboundMediaMapperProvider, inboundValueConverterProvider));
        // Standalone entries with no inputs; nothing earlier in initialize depends on them, so
        // their position is free.
        dispatcherProvider = e.c.a.b(Dispatcher_Factory.getInstance());
        eventHubProvider = e.c.a.b(EventHub_Factory.getInstance());
        registryProvider = e.c.a.b(ConfigRegistryFactory.getInstance());
        moduleProvider = e.c.a.b(ServiceModuleFactory.getInstance());
    }

    /**
     * Each call returns a new BuilderImpl, so builders never share a stored host.
     */
    @Override
    public AppComponent.Builder newBuilder() {
        return new BuilderImpl();
    }
}
